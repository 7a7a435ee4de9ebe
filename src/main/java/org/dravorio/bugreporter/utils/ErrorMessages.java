/*
 * Holds constant error texts for the library, each built by putting one shared prefix before a
 * fixed sentence.
 */
package org.dravorio.bugreporter.utils;

public interface ErrorMessages {

	/**
	 * Every message below concatenates this prefix at compile time, so changing it changes all of
	 * them.
	 */
	String BASE_NAME = "Bug Reporter: ";

	String CONTEXT_NULL = BASE_NAME + "Context cannot be null.";
	String NOT_INITIALIZED = BASE_NAME + "Not initialized.";
	String ALREADY_INITIALIZED = BASE_NAME + "Already initialized.";
	String DEV_INFO_COULD_NOT_GATHER = BASE_NAME + "Could not gather device information.";
	String LOGS_COULD_NOT_READ = BASE_NAME + "Could not read the application logs.";
	String THROWABLE_NULL = BASE_NAME + "The throwable provided was null";

}
