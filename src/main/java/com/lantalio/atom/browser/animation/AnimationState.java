/*
 * Mutable holder for an animation state string, starting as "none" and shared with listeners.
 */
package com.lantalio.atom.browser.animation;

/**
 * 动画状态类.用于项目中的动画状态控制
 */
public final class AnimationState {

    private String state="none";

    public final void setState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }
}
