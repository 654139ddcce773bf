package com.belvilia;

/**
 * This is a dummy class to trigger the data binding library to generate
 * the binding classes.
 */
public class DataBindingTriggerClass {}
