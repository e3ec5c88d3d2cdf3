/*
 * Exposes one view id resource from R as a constant here.
 */
package com.lantalio.patch;

/**
 * Resource.id
 */
public final class PatchId {
    public static final int pub_pat_mapView = R.id.pub_pat_mapView;
}
