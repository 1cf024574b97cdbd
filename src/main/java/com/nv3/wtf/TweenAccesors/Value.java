/*
 * A mutable float, starting at 1, that ValueAccessor reads and writes for tweens.
 */
package com.nv3.wtf.TweenAccesors;

/**
 * A single float that a tween can drive.
 */
public class Value {
    private float val = 1;

    public float getValue() {
        return val;
    }

    public void setValue(float newVal) {
        val = newVal;
    }
}
