/*
 * Holds one static counter, starting at zero, that every instance shares.
 */
package com.example.ailpro.filter;

import java.io.Serializable;

public class SharedCounter  implements  Serializable{

    public static int count = 0;

    public SharedCounter() {
    }

}
