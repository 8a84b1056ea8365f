package com.ss.unifysdk.common.cp.bean;

/** Stand-in for the channel SDK, which is not rebuilt here: a sign-in result (never made: no sign-in service here). */
public class LoginResult {
}
