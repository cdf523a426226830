/*
 * Declares a nested enum with two constants, Channel_2G and Channel_5G, for tagging channel
 * ranges.
 */
package com.brirarix.detector.data;

public class ChannelInfo {

    public enum Ranges {
        Channel_2G, Channel_5G
    }
}
