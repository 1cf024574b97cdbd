/*
 * Lets the Universal Tween Engine animate a Value: getValues copies its float into slot 0 and
 * reports one value, setValues writes slot 0 back, and tweenType is ignored.
 */
package com.nv3.wtf.TweenAccesors;

import aurelienribon.tweenengine.TweenAccessor;

public class ValueAccessor implements TweenAccessor<Value> {

    @Override
    public int getValues(Value target, int tweenType, float[] returnValues) {
        returnValues[0] = target.getValue();
        return 1;
    }

    @Override
    public void setValues(Value target, int tweenType, float[] newValues) {
        target.setValue(newValues[0]);
    }
}
