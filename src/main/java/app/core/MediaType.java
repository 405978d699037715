/*
 * Three media kinds; their order fixes each ordinal, with IMAGE as 0.
 */
package app.core;

public enum MediaType {
    IMAGE, VIDEO, AUDIO
}
