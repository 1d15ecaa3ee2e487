// Stand-in for the Fastnet HTTP library's error value (passed to the error events): only what this project calls.
package com.reza.sh.fastnet;

/** Passed to onpoststringerrorlistener / onstringuploaderror. Note: this name hides java.lang.Error in this package. */
public class Error {
	public final int ResponseCode;
	public final String Message;
	public final String Body;

	Error(int responseCode, String message, String body) {
		ResponseCode = responseCode;
		Message = message;
		Body = body;
	}

	@Override
	public String toString() {
		return Message;
	}
}
