package com.renmefen.poker.fans.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * these constants are for encoding/decoding facilities for a spot
 * these facilities are encoded as integer type
 * by using the bit-wise relation:
 * f0 : first facility been itemized by value 1 (bit-wise format 00001)
 * f1 : second facility been itemized by value 2 (bit-wise format 00010)
 * f2 : third facility been itemized by value 4 (bit-wise format 00100)
 * ......
 * thus fn : ($n+1)th the facility is itemized as 2^$n (thus n = 0,1,2,3,...)
 */
public enum SpotFacility {
	CASINO(1),     /* bit-wise format 00001 */
	BILLIARD(2),   /* bit-wise format 00010 */
	DART(4), 	   /* bit-wise format 00100 */
	SLOT(8),	    /* bit-wise format 01000 */
	BOWLING(16),    /* bit-wise format 10000 */
	/**
	 * These continue the sequence: 32 is bit 5 and 64 is bit 6. A new constant must take the next
	 * unused power of two, 128. A value that reuses a bit would decode as both constants.
	 */
	ARCADE(32),
	BAR(64);
	
	private int facility;
	
	private SpotFacility(int facility) {
		this.facility = facility;
	}
	
	public int getFacility() {
		return facility;
	}
	
	/**
	 * check if the encodedFacilities containing the facility
	 * if contain this facility's bit, the result is true
	 * otherwise the result is false
	 */
	public boolean hasFacility(int encodedFacilities) {
		// Any shared bit counts as a match, so an encoded value of 0 never matches. Bits outside
		// the known constants are ignored.
		return (encodedFacilities & facility) != 0;
	}

	/**
	 * @param encodedFacilities
	 * @return list contains facilities in the filter
	 */
	public static List<SpotFacility> decodeFacilities(int encodedFacilities) {
		List<SpotFacility> list = new ArrayList<SpotFacility>();
		
		// The result follows declaration order, not the order of encoding. For example, 65 decodes
		// to [CASINO, BAR].
		for (SpotFacility f : SpotFacility.values()) {
			if (f.hasFacility(encodedFacilities)) {
				list.add(f);
			}
		}
		
		return list;
	}

	/**
	 * @param facilities
	 * @return encoded integer type filter of the facilities if facilities are not empty
	 * 		   0, if facilities == null or facilities is empty
	 */
	public static int encodeFacilities(List<SpotFacility> facilities) {
		int result = 0;
		
		if (facilities != null && !facilities.isEmpty()) {
			for (SpotFacility f : facilities) {
				// OR makes duplicates harmless: [DART, DART] encodes to 4. A null element in the
				// list throws NullPointerException.
				result |= f.facility;
			}
		}
		
		return result;
	}
	
}
