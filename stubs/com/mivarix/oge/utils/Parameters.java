// Stand-in for the OGE engine's drawer parameters.
package com.mivarix.oge.utils;

public class Parameters {
}
