// Stand-in for the VPN SDK's handle returned by initialize; it carries nothing.
package app.core;

public class SdkHandle {
}
