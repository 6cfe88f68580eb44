package com.cyvano.vpn.module.common.api.io;

import java.io.IOException;

/**
 * Used to Load Data
 */
public interface ILoader<T> {

    /**
     * Used to load a variable
     *
     * @return The loaded value
     */
    T load() throws IOException;
}
