/*
 * A class with no state; OrderRepositoryFactory and MainControllerFactory each take an instance in
 * create().
 */
package com.lantalio.presentation.module;

public final class OrderModule {
}
