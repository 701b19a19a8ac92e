package com.lorvodex;

/**
 * Jado的异常类
 *
 */
public class JadoException extends Exception {

	/**
	 * @param message
	 *            异常信息
	 */
	public JadoException(String message) {
		// A checked exception that carries only a message. The callers shown log the cause before
		// throwing.
		super(message);
	}
}
