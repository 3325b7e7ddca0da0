package com.netflix.msl.io;

/** Stand-in for the MSL core library's encoder factory type (the maker's library, not served). */
public class GameArtwork {
}
