/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.zenrotro.bike;

public final class Placeholder
{
}
