/*
 * Holds the fixed server base address and host:port string that page URLs elsewhere are built
 * from.
 */
package com.quaralia.jss12345.constant;

public class JSSDefaultConfig {
	public static final String crossPlatformAddress  ="http://203.0.113.10:4010/project.dcloud.jiangsu12345/html/";
	public static final String port = "203.0.113.10:4010";

}
