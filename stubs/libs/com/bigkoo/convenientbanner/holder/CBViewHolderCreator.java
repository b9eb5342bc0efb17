/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves.
 * Makes a new Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    /** A new {@link Holder} for one page. */
    Object createHolder();
}
