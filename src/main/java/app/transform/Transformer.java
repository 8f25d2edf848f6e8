/*
 * Extends Converter with a single abstract method mapping one Object to another.
 */
package app.transform;

import conversion.Converter;

public interface Transformer extends Converter {
    Object apply(Object input);
}
