/*
 * Empty marker event that FirstDialog posts after clearing the liked radios and albums.
 */
package com.cytedex.netradio.rxbus;

public class LikePostEvent {
}
