/*
 * Declares no methods; the game only stores the handler passed to its constructor.
 */
package com.valrelor.twiceadvpr.main;

public interface SomeInterface {

}
