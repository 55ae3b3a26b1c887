/*
 * Abstract S0_2 with no members of its own; subclasses supply every method.
 */
package app.measurement;

import S8.S0_2;

public abstract class MeasurementBase implements S0_2 {
}
