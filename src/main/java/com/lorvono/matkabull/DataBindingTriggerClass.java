package com.lorvono.matkabull;

// this is triggering data binding
public class DataBindingTriggerClass {}
