package com.netflix.mediaclient.service.channel

import com.netflix.mediaclient.service.Agent

/** The agent that holds the channel (written from NrtsAgentWrapper's lookup). */
interface ChannelAgent : Agent, Channel
