// Stand-in for the Fastnet HTTP library's download result (argument of onfiledownloadstatuscompleted).
package com.reza.sh.fastnet;

public class DonloadInfo {
	public final String Url;
	public final String Path;

	DonloadInfo(String url, String path) {
		Url = url;
		Path = path;
	}
}
