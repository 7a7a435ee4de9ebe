package org.dravorio.bugreporter.logs;

/**
 * Every possible log level that is available.
 */
public interface LogLevel {

	/** Verbose log */
	String VERBOSE = "-v";

	/** Debug log */
	String DEBUG = "-d";

	/** Info log */
	String INFO = "-i";

	/** Warning log */
	String WARNING = "-w";

	/** Error log */
	String ERROR = "-e";
}
