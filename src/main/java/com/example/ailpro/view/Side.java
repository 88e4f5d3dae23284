package com.example.ailpro.view;

/**
 * Two horizontal sides.
 */
enum Side {
	
    LEFT, RIGHT
}
