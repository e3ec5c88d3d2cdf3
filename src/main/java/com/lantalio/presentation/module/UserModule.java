/*
 * A class with no state, which UserRepositoryFactory.create receives as its module argument.
 */
package com.lantalio.presentation.module;

public final class UserModule {
}
