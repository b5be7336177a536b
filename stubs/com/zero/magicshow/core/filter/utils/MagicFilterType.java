// Stand-in for the MagicShow renderer's filter names.
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE, WARM, COOL, SEPIA, GRAY, VIVID, FADE, SUNRISE, SUNSET, NIGHT, SPRING, AUTUMN, WINTER
}
