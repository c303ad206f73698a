package com.fr.garmero.util
