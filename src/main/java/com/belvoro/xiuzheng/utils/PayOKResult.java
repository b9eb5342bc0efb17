/*
 * Empty type with no fields or methods.
 */
package com.belvoro.xiuzheng.utils;

public class PayOKResult {

}
