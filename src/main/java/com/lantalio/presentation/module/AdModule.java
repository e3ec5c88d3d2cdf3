/*
 * A class with no state, whose instance AdRepositoryFactory.create takes as its module argument.
 */
package com.lantalio.presentation.module;

public final class AdModule {
}
