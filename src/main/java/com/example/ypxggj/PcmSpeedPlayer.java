/*
 * Declares an empty class with no fields or methods.
 */
package com.example.ypxggj;

public class PcmSpeedPlayer {

}
