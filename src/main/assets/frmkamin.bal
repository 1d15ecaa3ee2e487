{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgbg",
   "type": "ImageView",
   "event": "",
   "left": 15,
   "top": 20,
   "width": 290,
   "height": 440,
   "image": "frame1.png"
  },
  {
   "name": "lbltitle1",
   "type": "Label",
   "event": "",
   "left": 112,
   "top": 20,
   "width": 96,
   "height": 37,
   "text": "تک به حریف",
   "textSize": 16,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "imgback",
   "type": "ImageView",
   "event": "imgback",
   "left": 15,
   "top": 20,
   "width": 40,
   "height": 40,
   "image": "btn_back.png"
  },
  {
   "name": "imageu",
   "type": "ImageView",
   "event": "imageu",
   "left": 240,
   "top": 62,
   "width": 50,
   "height": 50,
   "image": "user2.jpg"
  },
  {
   "name": "lblname",
   "type": "Label",
   "event": "",
   "left": 78,
   "top": 62,
   "width": 158,
   "height": 24,
   "textSize": 13,
   "textColor": "#FFFFFFFF",
   "gravity": 21
  },
  {
   "name": "lblspeed",
   "type": "Label",
   "event": "",
   "left": 78,
   "top": 90,
   "width": 158,
   "height": 20,
   "textSize": 10,
   "textColor": "#FFFFFFFF",
   "gravity": 21
  },
  {
   "name": "imglevel1",
   "type": "ImageView",
   "event": "",
   "left": 28,
   "top": 74,
   "width": 26,
   "height": 26,
   "visible": false,
   "image": "lb.png"
  },
  {
   "name": "lblemtiaz",
   "type": "Label",
   "event": "",
   "left": 54,
   "top": 77,
   "width": 60,
   "height": 18,
   "visible": false,
   "textSize": 10,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "imglevel2",
   "type": "ImageView",
   "event": "",
   "left": 114,
   "top": 74,
   "width": 26,
   "height": 26,
   "visible": false,
   "image": "lb.png"
  },
  {
   "name": "lbltitle2",
   "type": "Label",
   "event": "",
   "left": 15,
   "top": 135,
   "width": 290,
   "height": 24,
   "textSize": 12,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "spinner1",
   "type": "Spinner",
   "event": "spinner1",
   "left": 63,
   "top": 172,
   "width": 97,
   "height": 32,
   "textColor": "#FFFFFFFF"
  },
  {
   "name": "lbltitle3",
   "type": "Label",
   "event": "",
   "left": 163,
   "top": 175,
   "width": 58,
   "height": 26,
   "text": "سوره:",
   "textSize": 12,
   "textColor": "#FFFFFFFF",
   "gravity": 21
  },
  {
   "name": "spinner2",
   "type": "Spinner",
   "event": "",
   "left": 63,
   "top": 208,
   "width": 97,
   "height": 32,
   "textColor": "#FFFFFFFF"
  },
  {
   "name": "lbltitle4",
   "type": "Label",
   "event": "",
   "left": 163,
   "top": 211,
   "width": 58,
   "height": 26,
   "text": "آیه:",
   "textSize": 12,
   "textColor": "#FFFFFFFF",
   "gravity": 21
  },
  {
   "name": "imgstart",
   "type": "ImageView",
   "event": "imgstart",
   "left": 110,
   "top": 394,
   "width": 100,
   "height": 33,
   "image": "a_send.png"
  },
  {
   "name": "lblstart",
   "type": "Label",
   "event": "",
   "left": 120,
   "top": 392,
   "width": 90,
   "height": 33,
   "text": "تک بزن",
   "textSize": 13,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "progressbarwate",
   "type": "ProgressBar",
   "event": "",
   "left": 140,
   "top": 177,
   "width": 40,
   "height": 40,
   "visible": false
  }
 ]
}
