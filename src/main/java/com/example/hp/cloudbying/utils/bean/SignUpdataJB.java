package com.example.hp.cloudbying.utils.bean;

import com.example.hp.cloudbying.utils.SureTXJB;

/** Whole answer of Distributor.setKillTime; only the code is read. */
public class SignUpdataJB extends SureTXJB {}
