package com.example.hp.cloudbying.loginregistered.denglu;

/**
 * The stored session: the same members as Login_vo.
 */
public class Login_vo_Info extends Login_vo {
}
