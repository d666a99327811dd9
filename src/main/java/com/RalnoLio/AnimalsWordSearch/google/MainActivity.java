/*
 * Runs the game through the Lime GameActivity with no added behavior.
 */
package com.RalnoLio.AnimalsWordSearch.google;

import org.haxe.lime.GameActivity;

public class MainActivity extends GameActivity {}
