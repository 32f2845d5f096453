package com.teltavia.basecomponent.adapter
