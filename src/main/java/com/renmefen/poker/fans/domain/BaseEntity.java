/*
 * Serializable supertype for domain entities; holds only a serial version id.
 */
package com.renmefen.poker.fans.domain;

import java.io.Serializable;

public class BaseEntity implements Serializable {

	/**
	 * Keep this fixed so serialized subclasses stay readable across builds.
	 */
	private static final long serialVersionUID = -5849060944203873833L;

}
