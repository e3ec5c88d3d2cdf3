/*
 * A class with no state, taken by PriceRepositoryFactory and by the Booking, Detail and Search
 * controller factories.
 */
package com.lantalio.presentation.module;

public final class PriceModule {
}
