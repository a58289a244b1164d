/*
 * Declares an empty class with no members or behaviour.
 */
package net.renrifen.buildserver;

public class Listeners {
}
