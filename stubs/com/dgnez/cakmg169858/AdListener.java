// Stand-in for an ad service (the SDK behind MA): the listener type and its ad types.
package com.dgnez.cakmg169858;

public interface AdListener {
    enum AdType {
        smartwall
    }
}
