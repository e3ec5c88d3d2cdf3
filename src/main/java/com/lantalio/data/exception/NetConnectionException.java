package com.lantalio.data.exception;

/**
 * no network exception
 */
public class NetConnectionException extends Exception
{

}
