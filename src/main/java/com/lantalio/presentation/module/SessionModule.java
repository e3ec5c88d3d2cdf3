/*
 * A class with no state, which SessionRepositoryFactory.create receives as its module argument.
 */
package com.lantalio.presentation.module;

public final class SessionModule {
}
