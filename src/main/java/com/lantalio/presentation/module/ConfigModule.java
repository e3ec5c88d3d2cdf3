/*
 * A class with no state, passed to ConfigRepositoryFactory.create as its module argument.
 */
package com.lantalio.presentation.module;

public final class ConfigModule {
}
