/*
 * A class with no state, taken by FlightRepositoryFactory and by the Checkout, Payment and Review
 * controller factories.
 */
package com.lantalio.presentation.module;

public final class FlightModule {
}
