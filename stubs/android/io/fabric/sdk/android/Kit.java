/*
 * Plain stand-in for a Fabric kit (the Fabric SDK is not served here).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
