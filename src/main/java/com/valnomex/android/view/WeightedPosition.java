package com.valnomex.android.view;

/**
 * Pairs a weight with a position.
 */
final class WeightedPosition {

    /**
     * Holds a weight together with a list position.
     */
    public WeightedPosition(float weight, int position) {
        this.weight = weight;
        this.position = position;
    }

    int position;
    float weight;
}
