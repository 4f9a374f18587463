package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options: accepted and ignored (every start gives one fix).
 */
public class LocationClientOption {
}
