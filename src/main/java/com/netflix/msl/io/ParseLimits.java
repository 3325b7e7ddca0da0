package com.netflix.msl.io;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringTable1;
import unnamed.StringTable3;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterF;

/**
 * All counters are totals for the lifetime of one instance, not per container. For example, the
 * member limit counts members of all maps together.
 */
public final class ParseLimits {
    /**
     * <p>Declare nesting of containers.</p>
     * 
     * @throws MslEncoderParseException if the nesting is too deep.
     */
    public final void enterNesting() throws MslEncoderParseException {
        // The check runs after the increment, so the 33rd level throws. The counter stays raised
        // after the throw.
        if (++depth > MAX_DEPTH) {
            throw new MslEncoderParseException(MslEncoderParseException.ParseError.DEPTH_EXCEEDED, StringTableAdapterC.__ۊ۟ۑ۷ۢۘ(4635));
        }
    }
    
    /**
     * <p>Declare a member for a map.</p>
     * 
     * @throws MslEncoderParseException if there are too many members in maps.
     */
    public final void enterMember() throws MslEncoderParseException {
        // The 1025th member seen across all maps throws.
        if (++memberCount > MAX_MEMBER_COUNT) {
            throw new MslEncoderParseException(MslEncoderParseException.ParseError.MEMBERS_EXCEEDED, StringTableAdapterD._۱ۉۢۋۢ_ۑۡۉ_ے(4636));
        }
    }
    /**
     * <p>Declare an element for an array.</p>
     * 
     * @throws MslEncoderParseException if there are too many elements in arrays.
     */
    public final void enterElement() throws MslEncoderParseException {
        // The 513th element seen across all arrays throws.
        if (++elementCount > MAX_ELEMENT_COUNT) {
            throw new MslEncoderParseException(MslEncoderParseException.ParseError.ELEMENTS_EXCEEDED, StringTable1.ۥۖ۴(4637));
        }
    }
    /**
     * <p>Count an occurrence of a name.</p>
     * 
     * @param name the name.
     * @throws MslEncoderParseException if the name occurs more often than
     *         allowed.
     */
    public final void countName(final String name) throws MslEncoderParseException {
        // The first occurrence of a name is stored as 1.
        final Integer count = nameCounts.get(name);
        if (count == null) {
            nameCounts.put(name, 1);
        } else {
            nameCounts.put(name, count + 1);
        }
        final Integer max = nameCounts.get(name);
        if (max != null) {
            // Unknown names get a smaller limit.
            final int limit = (name == ParseLimits.UNKNOWN_NAME) ? 32 : 128;
            // With the two limits, the 33rd unknown name or the 129th occurrence of any other name
            // throws.
            if (max > limit) {
                throw new MslEncoderParseException(MslEncoderParseException.ParseError.NAME_COUNT_EXCEEDED, StringTableAdapterF._۴ۙہ۰ۚۅۓ(4639) + name);
            }
        }
    }
    /**
     * Count an unknown name against a special bucket.
     * 
     * @throws MslEncoderParseException if there are too many unknown names.
     */
    public final void countUnknownName() throws MslEncoderParseException {
        // Passes the constant itself, so the reference comparison in countName matches and the
        // limit of 32 applies.
        countName(ParseLimits.UNKNOWN_NAME);
    }
    /**
     * Check a maximum token size.
     * 
     * @param tokenSize the token size.
     * @throws MslEncoderParseException if the token is too large.
     */
    public final void checkMaxSize(final int tokenSize) throws MslEncoderParseException {
    	// A size is checked only when it exceeds the largest seen so far. For example, sizes 5
    	// then 9 record 9 and throw, because 9 is above 8.
    	if (tokenSize > maxSize) {
    		maxSize = tokenSize;

    		if (tokenSize > MAX_TOKEN_SIZE) {
            throw new MslEncoderParseException(MslEncoderParseException.ParseError.TOKEN_SIZE_EXCEEDED, StringTable3._۴ۙہ۰ۚۅۓ(4658));
    		}
    	}
    }
    
    /** Name to which to attribute unmatched names. */
    private final static String UNKNOWN_NAME = "(unknown)";
    
    /** Maximum depth of map/array nesting. */
    private final static int MAX_DEPTH = 32;
    /** Maximum number of map members. */
    private final static int MAX_MEMBER_COUNT = 1024;
    /** Maximum number of array elements. */
    private final static int MAX_ELEMENT_COUNT = 512;
    /** Maximum token size. */
    private final static int MAX_TOKEN_SIZE = 8;
    
    /** Current nesting depth. */
    private int depth;
    /** Map member count and array element count. */
    private int memberCount, elementCount;
    /** Occurrence counts per name. */
    private Map<String,Integer> nameCounts = new HashMap<String,Integer>();
    /** Largest token size seen so far. */
    private int maxSize;
}
