/*
 * Empty marker type; Timer keeps one in its public tickListener field.
 */
package com.gartevik.fluffy.timer;

public interface TimerTag {
}
