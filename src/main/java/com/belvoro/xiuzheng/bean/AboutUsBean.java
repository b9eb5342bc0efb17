package com.belvoro.xiuzheng.bean;

/**
 * 关于我们: 与 RootBean2 同形, 内容在 data.Content
 */
public class AboutUsBean extends RootBean2 {
}
